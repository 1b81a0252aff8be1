/*
 * Contract for persisting and querying Grupo records, with search and listing scoped to one
 * system, a duplicate-description check, and inicialize for loading a group's areas.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.seguranca.bean.Grupo;

import java.util.List;

public interface GrupoDAO {

	public boolean inserir(Grupo grupo) throws Exception;

	public boolean alterar(Grupo grupo) throws Exception;

	public boolean isExclusaoLiberada(Grupo grupo);

	public boolean excluir(Grupo grupo) throws Exception;

	public List<Grupo> getSelecionar(String descricaoPesquisa, int codigoSistema);

	public Grupo getGrupo(int codigoGrupo);
	
	public List<Grupo> getListarTodos(int codigoSistema);

	public boolean isExiste(Grupo grupo);
	
	public void inicialize(Grupo grupo);

}
