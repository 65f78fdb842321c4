package lanvivan.sn2.model.update;

/**
 * Base of the updates of DP (HDP) volumes.
 */
public abstract class SJmoDataUpdate_OnlyDPUsed extends SJmoDataUpdate {
}
