/*
 * Holds one int resource identifier constant; the private constructor blocks instantiation.
 */
package androidx.core;

public final class R$integer
{
    public static final int status_bar_notification_info_maxnum = 2131361809;
    
    private R$integer() {
    }
}
