/*
 * Holds two busy flags with getters and setters: Doing starts false by default and DoingEx
 * explicitly; SetDoingEx also prints its new value.
 */
package lanvivan.client.data;

public class RJDataControlDoing {

    boolean Doing;
    boolean DoingEx = false;

    public void SetDoing(boolean b) {
        Doing = b;
    }

    public boolean getDoing() {
        return Doing;
    }

    public boolean getDoingEx() {
        return DoingEx;
    }

    public void SetDoingEx(boolean b) {
        DoingEx = b;
        System.out.println("SetDoingEx = " + DoingEx);
    }
}
