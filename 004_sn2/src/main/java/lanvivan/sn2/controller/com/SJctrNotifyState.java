package lanvivan.sn2.controller.com;

/**
 * Name of a message sent between data models. Each data controller declares its states as an
 * enum implementing this interface.
 */
public interface SJctrNotifyState {
}
