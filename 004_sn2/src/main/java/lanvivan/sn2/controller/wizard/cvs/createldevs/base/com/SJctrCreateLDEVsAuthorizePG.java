package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

/**
 * Authorization of Create LDEVs on parity groups (ACT_CREATELDEV_PG).
 */
public class SJctrCreateLDEVsAuthorizePG extends SJctrCreateLDEVsAuthorize {
}
