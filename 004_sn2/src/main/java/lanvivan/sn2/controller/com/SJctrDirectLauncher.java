package lanvivan.sn2.controller.com;

/**
 * Origin of a display launched directly; a data controller turns it into its parameters in
 * getDisplayParam.
 */
public class SJctrDirectLauncher {
}
