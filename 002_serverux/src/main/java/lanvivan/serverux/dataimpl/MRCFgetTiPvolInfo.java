package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One Thin Image primary volume.
 */
public class MRCFgetTiPvolInfo extends RJiLDEVIndex implements Serializable {

}
