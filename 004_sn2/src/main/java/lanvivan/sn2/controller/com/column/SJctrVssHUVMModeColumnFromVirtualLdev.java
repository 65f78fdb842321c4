package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * HUVM mode of the LDEV of an LDEV detail row: enabled when the LDEV has a virtual LDEV of a
 * virtual storage machine (virtual information flag 1).
 */
public class SJctrVssHUVMModeColumnFromVirtualLdev extends SJctrVssLdevIdColumnFromVirtualLdev {

    public SJctrVssHUVMModeColumnFromVirtualLdev(String key) {
        super(key);
        setPartsId("HUVM_MODE");
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoHUVMVirtualLdev vLdev = getVirtualLdev(dataList);
        boolean bHuvm = vLdev != null && vLdev.getSVInfflag() == 1;
        return getTable().getComUtility().getGuidance(bHuvm ? "ENABLE" : "DISABLE");
    }
}
