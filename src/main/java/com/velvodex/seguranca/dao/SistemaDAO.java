/*
 * Contract for persisting and querying Sistema records: insert, update, delete, lookup by code,
 * description search, listing all, a duplicate-description check and inicialize.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.seguranca.bean.Sistema;

import java.util.List;

public interface SistemaDAO {

	public boolean inserir(Sistema sistema) throws Exception;

	public boolean alterar(Sistema sistema) throws Exception;

	public boolean isExclusaoLiberada(Sistema sistema);

	public boolean excluir(Sistema sistema) throws Exception;

	public List<Sistema> getSelecionar(String descricaoPesquisa);

	public Sistema getSistema(int codigoSistema);
	
	public List<Sistema> getListarTodos();

	public boolean isExiste(Sistema sistema);
	
	public void inicialize(Sistema sistema);
	
}
