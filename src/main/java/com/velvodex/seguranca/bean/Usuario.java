/*
 * Persists a user with a name, email, login and the groups the user belongs to, under a key the
 * database generates on insert. Groups are not cascaded, so each one must be saved before the
 * user.
 */
package com.velvodex.seguranca.bean;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;

@Entity
public class Usuario {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int codigoUsuario;

	private String nome;

	private String email;

	private String login;

	/**
	 * A user may hold several groups. The tests expect deleting a group that is still in this list
	 * to fail.
	 */
	@ManyToMany
	private List<Grupo> grupos;

	public int getCodigoUsuario() {
		return codigoUsuario;
	}

	public void setCodigoUsuario(int codigoUsuario) {
		this.codigoUsuario = codigoUsuario;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public List<Grupo> getGrupos() {
		return grupos;
	}

	public void setGrupos(List<Grupo> grupos) {
		this.grupos = grupos;
	}

}
