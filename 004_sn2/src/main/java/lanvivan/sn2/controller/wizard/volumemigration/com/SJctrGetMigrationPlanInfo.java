package lanvivan.sn2.controller.wizard.volumemigration.com;

/**
 * Read of the migration plans of the volume migration wizard. Absent from this program: only
 * its name is used, as a key of SJctrVolumeMigrationMacro.
 */
public class SJctrGetMigrationPlanInfo {
}
