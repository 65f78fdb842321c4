package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsConfirmTableModel;

/**
 * Table of the reconnect external paths confirm page (Fibre paths): the same rows and columns as
 * the disconnect confirm page.
 */
public class SJctrRecnctExtPathsConfirmTableModel extends SJctrDiscnctExtPathsConfirmTableModel {
}
