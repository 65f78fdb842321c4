package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.MRCFgetPairLdev;

/**
 * The volume record form with the FC relation.
 */
public class MRCFgetPairLdevEx0 extends MRCFgetPairLdev implements Serializable {

}
