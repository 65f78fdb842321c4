package lanvivan.sn2.model.connector.kind;

/**
 * Kind of the snapshot virtual volumes and their pools, as SJmoGetSnapshotVvolRelation reads them; the
 * pool of each is its secondary volume pool.
 */
public class SJmoGetSnapshotVvolRelationByPool extends SJmoGetSnapshotVvolRelation {
}
