package lanvivan.client.mrcf;

/**
 * Marks the classes of the local copy function (open and mainframe), which share its data control
 * (RJOMrcfDataControl) and its values.
 */
public interface RJMrcfMacro {
}
