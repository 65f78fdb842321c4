package lanvivan.sn2.controller.wizard.volumemigration.deletemigrationplans;

/**
 * Confirm page of deleting migration plans of the volume migration wizard. Absent from the first
 * commit: only its name is used, as a key of SJctrVolumeMigrationMacro.
 */
public class SJctrDeleteMigrationPlansConfirmDC {
}
