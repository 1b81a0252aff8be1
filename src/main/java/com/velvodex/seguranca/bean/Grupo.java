/*
 * Persists a group with a description, the sistema it belongs to and the areas it grants. Neither
 * link cascades, so the sistema and the areas must be saved before the group.
 */
package com.velvodex.seguranca.bean;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

@Entity
public class Grupo {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int codigoGrupo;

	private String descricao;

	/**
	 * Stored as the foreign key column codigoSistema. The tests scope group searches and listings
	 * by this key.
	 */
	@ManyToOne
	@JoinColumn(name = "codigoSistema")
	private Sistema sistema;

	@ManyToMany
	private List<Area> areas;

	public int getCodigoGrupo() {
		return codigoGrupo;
	}

	public void setCodigoGrupo(int codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Sistema getSistema() {
		return sistema;
	}

	public void setSistema(Sistema sistema) {
		this.sistema = sistema;
	}

	public List<Area> getAreas() {
		return areas;
	}

	public void setAreas(List<Area> areas) {
		this.areas = areas;
	}

}
