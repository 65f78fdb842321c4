package lanvivan.sn2.controller.com.model.node;

public class SJctrNodeData {
}
