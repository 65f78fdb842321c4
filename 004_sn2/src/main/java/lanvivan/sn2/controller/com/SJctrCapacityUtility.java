package lanvivan.sn2.controller.com;

public class SJctrCapacityUtility extends SJctrStringUtility {
}
