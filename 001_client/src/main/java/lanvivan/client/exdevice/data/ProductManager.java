/*
 * Keeps the configured products, sorted by id, plus a separate list of unconfigured products found
 * by discovery. initialize loads the list from device records. update checks a fresh device read
 * against it and promotes products whose records now carry a real id. The add, remove and delete
 * methods maintain the list as products are added or dropped on screen. Lookups by id rely on the
 * sorted order, so changes that can move an id re-sort the list.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;

import lanvivan.serverux.dataimpl.EXDSubsystem;

/****************************************************************
 * 外部ストレージシステム(プロダクト)の情報を管理するクラス。<br />
 * 構成済みのプロダクトと、ディスカバリーで見つけた未構成のプロダクトを保持します。
 ***/
public class ProductManager implements Singleton {

    private static final String LOG_NAME = "ProductManager";

    /**
     * Unconfigured discovered products get ids starting at Integer.MIN_VALUE, as target ports and
     * physical paths do.
     */
    static final int ID_OFFSET_UNCONFIGURED = Integer.MIN_VALUE;

    private ArrayList mProductList = new ArrayList();

    private ArrayList mDiscoveryProducts = new ArrayList();

    private int mDiscoveryCount = 0;

    /**
     * Compares by id and accepts either a ProductInfo or an Integer, which lets binarySearch take
     * a bare id as its key.
     */
    private static final Comparator COMP_PRODUCT_ID = new Comparator() {
        public int compare(Object arg0, Object arg1) {
            int id0 = getValue(arg0);
            int id1 = getValue(arg1);
            return (id0 < id1) ? -1 : ((id0 == id1) ? 0 : 1);
        }

        private int getValue(Object arg) {
            if (arg instanceof ProductInfo) {
                return ((ProductInfo) arg).getId();
            }
            return ((Integer) arg).intValue();
        }
    };

    ProductManager() {
    }

    public static ProductManager getInstance() {
        return (ProductManager) SingletonManager.getInstance(ProductManager.class);
    }

    public void destroy() {
    }

    void initialize(final EXDSubsystem[] rmiObjs) {
        Utility.putLog(LOG_NAME, "initialize");
        // Discovered products are cleared, but mDiscoveryCount is not, so later temporary ids keep
        // counting up from where they were.
        mDiscoveryProducts.clear();
        mProductList = new ArrayList(rmiObjs.length);
        for (int i = 0; i < rmiObjs.length; i++) {
            if (rmiObjs[i] != null) {
                mProductList.add(new ProductInfo(rmiObjs[i]));
            }
        }
        Collections.sort(mProductList, COMP_PRODUCT_ID);
    }

    /**
     * 装置のプロダクト一覧と保持している一覧が一致するかチェックし、追加中のプロダクトを構成済みにする。
     * 増減があった場合は例外を投げる。
     */
    void update(final EXDSubsystem[] rmiObjs) throws EXDException {
        BitSet bitset = new BitSet(mProductList.size());
        for (int i = 0; i < rmiObjs.length; i++) {
            EXDSubsystem rmiObj = rmiObjs[i];
            if (rmiObj == null) {
                continue;
            }
            // indexOf matches by profile id and serial, so a device record finds its list entry
            // even when the ids differ.
            int index = mProductList.indexOf(new ProductInfo(rmiObj));
            if (index < 0) {
                Utility.putLog(LOG_NAME, "Increase Data -> " + ProductInfo.toKey(rmiObj));
                throw new EXDException(AbstractDataControl.ERP_CLIENT, 69041);
            }
            bitset.set(index);
            ProductInfo info = (ProductInfo) mProductList.get(index);
            // A differing id means a product added as unconfigured now has its real id: the entry
            // adopts the new record and leaves the discovery list.
            if (info.getId() != rmiObj.getId()) {
                info.setEXDSubsystem(rmiObj);
                mDiscoveryProducts.remove(info);
            }
        }
        // 追加途中(未構成)で変更中でないプロダクトは装置に無くてもよい
        for (int i = bitset.nextClearBit(0); i < mProductList.size(); i = bitset.nextClearBit(i + 1)) {
            ProductInfo info = (ProductInfo) mProductList.get(i);
            if (info.getId() < 0 && !info.isModify()) {
                bitset.set(i);
            }
        }
        // An entry still unmatched means the device lost a product, reported with the same error
        // as an increase.
        if (bitset.cardinality() != mProductList.size()) {
            Utility.putLog(LOG_NAME, "Decrease Data -> " + mProductList.get(bitset.nextClearBit(0)));
            throw new EXDException(AbstractDataControl.ERP_CLIENT, 69041);
        }
        // Re-sorted because promoted entries changed their ids.
        Collections.sort(mProductList, COMP_PRODUCT_ID);
    }

    /**
     * 構成済み(および追加中)のプロダクト一覧を返します。
     */
    public ProductInfo[] getProductInfo() {
        return (ProductInfo[]) mProductList.toArray(new ProductInfo[mProductList.size()]);
    }

    /**
     * 指定IDのプロダクトを返します。無い場合は null です。
     */
    public ProductInfo getProductInfo(final int id) {
        ProductInfo info = null;
        // Needs mProductList sorted by id; ids not in that list are then looked up linearly among
        // the discovered products.
        int index = Collections.binarySearch(mProductList, new Integer(id), COMP_PRODUCT_ID);
        if (index >= 0) {
            info = (ProductInfo) mProductList.get(index);
        } else {
            for (int i = 0; i < mDiscoveryProducts.size(); i++) {
                ProductInfo discovered = (ProductInfo) mDiscoveryProducts.get(i);
                if (discovered.getId() == id) {
                    info = discovered;
                    break;
                }
            }
        }
        return info;
    }

    /**
     * ディスカバリーで見つけたサブシステムのプロダクトを返します。
     * 未知のものは仮IDを付けて生成します。
     */
    ProductInfo createDiscoveryProductInfo(final EXDSubsystem subsystem) {
        // Searches the configured list, then the discovery list, by key, so the same subsystem
        // found again returns the existing entry with its id.
        ProductInfo key = new ProductInfo(subsystem);
        int index = mProductList.indexOf(key);
        if (index >= 0) {
            return (ProductInfo) mProductList.get(index);
        }
        index = mDiscoveryProducts.indexOf(key);
        if (index >= 0) {
            return (ProductInfo) mDiscoveryProducts.get(index);
        }
        ProductInfo info = new ProductInfo(subsystem, ID_OFFSET_UNCONFIGURED + mDiscoveryCount++);
        mDiscoveryProducts.add(info);
        return info;
    }

    /**
     * 追加するプロダクトを一覧に加えます。
     */
    void addProductInfo(final ProductInfo info) {
        if (!mProductList.contains(info)) {
            mProductList.add(info);
            Collections.sort(mProductList, COMP_PRODUCT_ID);
        }
    }

    /**
     * 追加を取り消したプロダクトを一覧から外します。変更中のもの、構成済みのものは外しません。
     */
    void removeProductInfo(final ProductInfo info) {
        // Keeps entries with pending changes and configured entries with a non-negative id; only
        // an untouched unconfigured product is removed.
        if (info.isModify() || info.getId() >= 0) {
            return;
        }
        mProductList.remove(info);
    }

    /**
     * 削除したプロダクトを一覧から外します。
     */
    void deleteProductInfo(final ProductInfo info) {
        mProductList.remove(info);
    }
}
