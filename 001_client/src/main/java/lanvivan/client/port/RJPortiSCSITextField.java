package lanvivan.client.port; public class RJPortiSCSITextField {}
