package lanvivan.sn2.controller.wizard.lunm.mapluns;

/**
 * Table of the LDEVs chosen for map LUNs (select LDEVs page); also the table of the LDEVs the error
 * dialog of that page shows.
 */
public class SJctrSelectLdevTableModel extends SJctrAvailableLdevTableModel {
}
