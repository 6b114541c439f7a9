// Stand-in for Cling UPnP (org.fourthline.cling.model.action.ActionInvocation): one control action sent to a renderer.
package org.fourthline.cling.model.action;

public class ActionInvocation {
    private final String actionName;

    public ActionInvocation(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }
}
