package lanvivan.client.exdevice.luoperation;

import lanvivan.client.exdevice.data.ProductInfo;

/**
 * External product offered in the path configuration; it is a leaf that only names the product.
 */
public class PathExternalProductElement extends ExternalProductElement {

    public PathExternalProductElement(ProductInfo productInfo) {
        super(productInfo);
    }

    public void createChildElements(DetailType type) {
    }

    public boolean getAllowsChildren() {
        return false;
    }
}
