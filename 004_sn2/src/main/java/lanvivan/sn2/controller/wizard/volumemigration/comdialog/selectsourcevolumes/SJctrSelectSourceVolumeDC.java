package lanvivan.sn2.controller.wizard.volumemigration.comdialog.selectsourcevolumes;

/**
 * Select source volumes dialog of the volume migration wizard. Absent from this program: only
 * its name is used, as a key of SJctrVolumeMigrationMacro.
 */
public class SJctrSelectSourceVolumeDC {
}
