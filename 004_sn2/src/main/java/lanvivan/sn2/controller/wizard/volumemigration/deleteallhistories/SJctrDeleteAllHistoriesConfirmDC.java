package lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories;

/**
 * Confirm page of deleting all migration histories of the volume migration wizard. Absent from this
 * program: only its name is used, as a key of SJctrVolumeMigrationMacro.
 */
public class SJctrDeleteAllHistoriesConfirmDC {
}
