/*
 * Persists a sistema as a description under a key that the database generates (IDENTITY). The key
 * stays 0 until the row is inserted. Groups point to it through their codigoSistema column.
 */
package com.velvodex.seguranca.bean;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class Sistema {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int codigoSistema;

	private String descricao;

	public int getCodigoSistema() {
		return codigoSistema;
	}

	public void setCodigoSistema(int codigoSistema) {
		this.codigoSistema = codigoSistema;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
