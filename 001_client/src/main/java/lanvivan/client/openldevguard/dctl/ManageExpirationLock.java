package lanvivan.client.openldevguard.dctl;

/**
 * The expiration lock of the subsystem. No request of the protocol reads or sets it, so the lock
 * is off and cannot be changed.
 */
class ManageExpirationLock {

	ManageExpirationLock(RJODGDDataControl druDataControl) {
	}

	boolean isLocked() {
		return false;
	}

	/**
	 * @return true when the lock state was changed
	 */
	boolean chgLockStatus() {
		return false;
	}
}
