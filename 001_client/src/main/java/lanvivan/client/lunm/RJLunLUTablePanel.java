package lanvivan.client.lunm; public class RJLunLUTablePanel {}
