package lanvivan.sn2.sn2com.utility;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * The product model number of the storage system the web side manages, from the settings
 * (SN_ProductModel); with the version it makes the model of the key/value requests.
 */
public class SJsncProductModelUty {

	private SJsncProductModelUty() {
	}

	public static String getProductModel() {
		return SJcEnvUty.getProperty("SN_ProductModel", "0");
	}
}
