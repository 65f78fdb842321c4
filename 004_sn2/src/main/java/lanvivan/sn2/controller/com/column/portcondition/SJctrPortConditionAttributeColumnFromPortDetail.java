package lanvivan.sn2.controller.com.column.portcondition;

import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;

/**
 * Attribute of the port of a row of the port condition view.
 */
public class SJctrPortConditionAttributeColumnFromPortDetail extends SJctrAttributeColumnFromPortDetail {

    public SJctrPortConditionAttributeColumnFromPortDetail(String key) {
        super(key);
    }
}
