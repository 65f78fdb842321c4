package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

/**
 * Input page of migrating volumes of the volume migration wizard. Absent from this program:
 * only its name is used, as a key of SJctrVolumeMigrationMacro.
 */
public class SJctrMigrateVolumesDC {
}
