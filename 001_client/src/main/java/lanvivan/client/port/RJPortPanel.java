package lanvivan.client.port; public class RJPortPanel {}
