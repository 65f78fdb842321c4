package lanvivan.sn2.controller.com.data;

public class SJctrRequestDataObject extends SJctrDataObject {
}
