package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrAvailableLdevTableModel;

/**
 * Table of the LDEVs edit command devices cannot change, for its error dialog.
 */
public class SJctrEditCommandDeviceErrorTableModel extends SJctrAvailableLdevTableModel {
}
