/*
 * Bundles the kind, range and search terms of one data request and defines equality so that
 * requests can be compared or used as keys. A null search-term list and an empty one count as the
 * same. hashCode uses only kind and range, so two equal requests always get the same hash.
 */
package lanvivan.sn2.model.connector;

import java.util.List;
import java.util.Objects;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * A data request: kind, range and search terms. Requests with equal kind, range and terms are equal.
 */
public class SJmoGetDirect {

	private SJmoGetKind_IF m_GetKind = null;

	private SJmoGetRange_IF m_GetRange = null;

	/**
	 * Stored as passed, not copied, so changes the caller makes to the list later show through
	 * here.
	 */
	private List<SJmoSearchTerm_IF> m_SearchTermList = null;

	public SJmoGetDirect() {
	}

	public SJmoGetDirect(SJmoGetKind_IF kind, SJmoGetRange_IF range, List<SJmoSearchTerm_IF> searchTermList) {
		m_GetKind = kind;
		m_GetRange = range;
		m_SearchTermList = searchTermList;
	}

	public SJmoGetKind_IF getGetKind() {
		return m_GetKind;
	}

	public void setGetKind(SJmoGetKind_IF kind) {
		m_GetKind = kind;
	}

	public SJmoGetRange_IF getGetRange() {
		return m_GetRange;
	}

	public List<SJmoSearchTerm_IF> getSearchTermList() {
		return m_SearchTermList;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SJmoGetDirect)) {
			return false;
		}
		SJmoGetDirect direct = (SJmoGetDirect) obj;
		// Example: a request with a null list equals one with an empty list, because isEmpty is
		// true for both and the list comparison is skipped; non-empty lists must match element by
		// element and in order.
		return Objects.equals(m_GetKind, direct.m_GetKind)
				&& Objects.equals(m_GetRange, direct.m_GetRange)
				&& isEmpty(m_SearchTermList) == isEmpty(direct.m_SearchTermList)
				&& (isEmpty(m_SearchTermList) || m_SearchTermList.equals(direct.m_SearchTermList));
	}

	@Override
	public int hashCode() {
		// The terms are left out because null and empty lists must hash alike; equal requests
		// still share kind and range, so the hash stays consistent with equals.
		return Objects.hash(m_GetKind, m_GetRange);
	}

	private static boolean isEmpty(List<SJmoSearchTerm_IF> list) {
		return null == list || list.isEmpty();
	}
}
