package lanvivan.client.lunm; public class RJLunLUTableModel {}
