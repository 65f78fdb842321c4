package lanvivan.sn2.controller.com.data;

public class SJctrSelectableDataObject extends SJctrDataObject {
}
