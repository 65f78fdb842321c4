package lanvivan.sn2.controller.com.data;

public class SJctrRelatedDispDataObject extends SJctrDataObject {
}
