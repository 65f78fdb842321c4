package lanvivan.sn2.controller.com.data;

public class SJctrNestedListDataObject extends SJctrDataObject {
}
