// Stand-in backend (stands in for the app's own server): one api/* request as a handler sees it.
package stubbackend;

import java.util.Map;

final class Call {
    /** One api/* path: answers the payload that goes into the envelope's data, or throws Refusal. */
    interface Endpoint {
        Object handle(Call c);
    }

    /** A refusal: the envelope's code and the Chinese message the app toasts. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, String> form;
    final Store.Member me;

    Call(Map<String, String> form, Store.Member me) {
        this.form = form;
        this.me = me;
    }

    boolean has(String key) {
        return form.containsKey(key);
    }

    String str(String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    String need(String key) {
        String v = str(key);
        if (v.isEmpty()) throw new Refusal(400, "缺少参数：" + key);
        return v;
    }

    long id(String key) {
        try {
            return Long.parseLong(need(key));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数错误：" + key);
        }
    }

    int num(String key, int def) {
        try {
            return str(key).isEmpty() ? def : Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Store.Member member() {
        if (me == null) throw new Refusal(401, "请先登录");
        return me;
    }
}
