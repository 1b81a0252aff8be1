/*
 * Contract for persisting and querying Usuario records, with lookup by code or by login, a search
 * over name, email, login and group, a duplicate-name check, and inicialize for loading groups.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.seguranca.bean.Usuario;

import java.util.List;

public interface UsuarioDAO {

	
	public boolean inserir(Usuario usuario) throws Exception;

	public boolean alterar(Usuario usuario) throws Exception;

	public boolean isExclusaoLiberada(Usuario usuario);

	public boolean excluir(Usuario usuario) throws Exception;
	
	public List<Usuario> getSelecionar(String nomePesquisa, String emailPesquisa, String loginPesquisa, int codigoGrupoPesquisa);
	
	public Usuario getUsuario(int codigoUsuario);

	public Usuario getUsuario(String login);
	
	public List<Usuario> getListarTodos();

	public boolean isExiste(Usuario usuario);
	
	public void inicialize(Usuario usuario);

}
