package lanvivan.sn2.sn2com.execapp;

/**
 * An application started together with the web side (combination mode): the live notifier asks
 * whether it still runs and can make it finish.
 */
public interface SJappStartApp_Interface {

	boolean isAlive();

	void forceAppFinish();
}
