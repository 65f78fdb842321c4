package lanvivan.sn2.controller.com.data;

public class SJctrDataObject implements java.io.Serializable {
}
