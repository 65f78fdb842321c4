package lanvivan.client.lunm; public class RJLunTableModel {}
