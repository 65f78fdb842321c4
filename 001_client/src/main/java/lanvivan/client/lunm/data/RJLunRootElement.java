package lanvivan.client.lunm.data; public class RJLunRootElement extends RJLunElement {}
