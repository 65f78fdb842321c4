package lanvivan.client.lunm; public class RJLUNMTabID {}
