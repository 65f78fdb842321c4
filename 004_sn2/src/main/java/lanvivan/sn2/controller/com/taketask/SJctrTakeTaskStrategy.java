package lanvivan.sn2.controller.com.taketask;

public interface SJctrTakeTaskStrategy {
}
