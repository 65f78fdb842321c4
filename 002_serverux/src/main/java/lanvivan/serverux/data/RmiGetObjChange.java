package lanvivan.serverux.data;

/**
 * Made by RJDataRMI.chgDataInfData beside its own decoding of a getDataInf reply; the first
 * commit calls no member of it.
 */
public class RmiGetObjChange {
}
