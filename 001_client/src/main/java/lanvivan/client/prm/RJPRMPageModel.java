/*
 * Paging arithmetic over nItems split into pages of nPageUnit; pages count from 1, and page 0
 * means no data. Both setters clamp the current page into range and notify the RJPRMPage listener
 * only when something changed.
 */
package lanvivan.client.prm;

import java.awt.event.ActionEvent;

public class RJPRMPageModel {
	
	int nItems = 0;
	int nPageUnit = 0;
	int nCurrentPage = 0;
	
	RJPRMPage listener = null;
	
	void setPageEventListener( RJPRMPage listener ) {
		this.listener = listener;
	}
	
	void setBound( int nItems, int nPageUnit ) {
		
		int nLastItems = this.nItems;
		int nLastCurrentePage = this.nCurrentPage;
		int nLastPageUnit = this.nPageUnit;
		
		// Both counts are zeroed together, so nPageUnit is positive whenever nItems is, which the
		// division in getLastPage relies on.
		if( nItems <= 0 || nPageUnit <= 0 ) {
			
			this.nItems = 0;
			this.nPageUnit = 0;
			this.nCurrentPage = 0;
		}else{
			
			this.nItems = nItems;
			this.nPageUnit = nPageUnit;
			
			// With 25 items in pages of 10, the last page is (24/10)+1 = 3; a current page of 5
			// drops to 3, and 0 rises to 1.
			if( this.nCurrentPage > (this.nItems-1)/this.nPageUnit + 1)
				this.nCurrentPage = (this.nItems - 1) / this.nPageUnit + 1;
			
			if( this.nCurrentPage <= 0 )
				this.nCurrentPage = 1;
			
			
		}

		// Notifies only when the item count, page size or current page really changed.
		if( listener != null 
			&& ( nLastItems != this.nItems || nLastPageUnit != this.nPageUnit || nLastCurrentePage != this.nCurrentPage) ) {
			listener.changePageEvent(new ActionEvent(this, this.nCurrentPage, "Change"));
		}
		
	}
	
	int getIndexTop() {
		if( nCurrentPage <= 0 )
			return 0;
		return ( nCurrentPage - 1 ) * nPageUnit;
	}

	int getIndexBottom() {
		int ret = 0;
		if( nCurrentPage <= 0 )
			return -1;
		// In that example, page 3 spans indexes 20 to min(29, 24) = 24.
		ret = nCurrentPage * nPageUnit - 1;
		if( ret >= nItems )
			ret = nItems - 1;
		return ret;
	}
	
	int getCurrentPage() {
		return nCurrentPage;
	}
	
	int getLastPage() {
		int ret = 0;
		if( nItems > 0 )
			ret = (nItems-1) / nPageUnit + 1;
		return ret;
	}
	
	void setCurrentPage( int nPage ) {
		
		int nLastPage;
		nLastPage = this.nCurrentPage;
		
		if( nItems <= 0 || nPageUnit <= 0 )
			this.nCurrentPage = 0;
		else {
			this.nCurrentPage = nPage;
			
			if( this.nCurrentPage <= 0 ) {
				this.nCurrentPage = 1;

			} else if( this.nCurrentPage > (this.nItems-1)/this.nPageUnit + 1) {
				this.nCurrentPage = (this.nItems - 1) / this.nPageUnit + 1;
			
			}
		}
		
		if( listener != null 
			&& (nLastPage != this.nCurrentPage) ) {
			listener.changePageEvent(new ActionEvent(this, this.nCurrentPage, "Change"));
		}
		
	}
	
}
