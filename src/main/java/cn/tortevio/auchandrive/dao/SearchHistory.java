/*
 * Plain holder for one search-history row; its setters are filled from the database cursor, and
 * only content and createDate can be read back.
 */
package cn.tortevio.auchandrive.dao;

import java.util.Date;

/**
 * One stored search term and the time it was last used.
 */
public class SearchHistory {
	private long id;
	private String content;
	private Date createDate;

	public void setId(long id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
