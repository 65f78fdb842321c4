package lanvivan.sn2.controller.com.column.portcondition;

import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;

/**
 * Speed of the port of a row of the port condition view (the speed set and, with AUTO, the speed
 * the port runs at).
 */
public class SJctrPortConditionChannelSpeedColumnFromPortDetail extends SJctrChannelSpeedColumnFromPortDetail {

    public SJctrPortConditionChannelSpeedColumnFromPortDetail(String key) {
        super(key);
    }
}
