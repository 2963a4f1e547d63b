/*
 * A bean whose fields each trigger one JSONUtil rule in the tests, accessed only through these
 * getters and setters.
 */
package com.dalrivo.util.json;

import java.util.Date;
import java.util.Set;

/** Bean for the JSONUtil tests: a Date, a Long, nullable String/Integer/Double, a Set and sysUserRoles. */
public class TestBean {
	private Date made;
	/**
	 * Declared Long, so JSON 5 becomes Long.valueOf(5) when read, and configJson writes the id as
	 * a string.
	 */
	private Long id;
	private String name;
	private Integer count;
	private Double price;
	/**
	 * Left out by the default filters but kept as a JSON array by setPurviewJsonConfig.
	 */
	private Set<String> roles;
	/**
	 * Kept by the default filters but dropped by setPurviewJsonConfig, the reverse of roles.
	 */
	private String sysUserRoles;

	public Date getMade() { return made; }
	public void setMade(Date made) { this.made = made; }
	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Integer getCount() { return count; }
	public void setCount(Integer count) { this.count = count; }
	public Double getPrice() { return price; }
	public void setPrice(Double price) { this.price = price; }
	public Set<String> getRoles() { return roles; }
	public void setRoles(Set<String> roles) { this.roles = roles; }
	public String getSysUserRoles() { return sysUserRoles; }
	public void setSysUserRoles(String sysUserRoles) { this.sysUserRoles = sysUserRoles; }
}
