/*
 * Implements UsuarioDAO over a HibernateDAO for Usuario created in the constructor. Writes
 * delegate to add, update and remove, and rethrow failures as plain Exceptions with the original
 * message. Searches build HQL on the helper's session, and inicialize reloads the user through a
 * fresh DAO before handing its groups to the caller's object.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.dao.HibernateDAO;
import com.velvodex.seguranca.bean.Area;
import com.velvodex.seguranca.bean.Grupo;
import com.velvodex.seguranca.bean.Usuario;

import java.util.List;

import org.hibernate.Query;

public class UsuarioDAOHibernate implements UsuarioDAO {

	HibernateDAOFactory hibernateDAOFactory = null;
	HibernateDAO<Usuario> hibernateDAO = null;

	public UsuarioDAOHibernate() {
		hibernateDAOFactory = new HibernateDAOFactory();
		hibernateDAO = hibernateDAOFactory.getUsuarioDAO();
	}

	@Override
	public boolean alterar(Usuario usuario) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.update(usuario);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Usuario> getSelecionar(String nomePesquisa, String emailPesquisa, String loginPesquisa, int codigoGrupoPesquisa) {

		// The left join keeps users that have no group. Distinct stops a user in several groups
		// from appearing once per group, and code 0 is excluded.
		String sql = "   SELECT distinct(usuario) AS u"

				+ "	FROM Usuario AS usuario" + "	LEFT JOIN " + "	usuario.grupos as g "

				+ "	WHERE usuario.codigoUsuario != 0 ";

		if (!nomePesquisa.isEmpty()) {
			sql += " AND usuario.nome like :nome ";
		}

		if (!emailPesquisa.isEmpty()) {
			sql += " AND usuario.email like :email ";
		}

		if (!loginPesquisa.isEmpty()) {
			sql += " AND usuario.login like :login";
		}

		// Group code 0 means no group filter. Any other value is joined into the HQL and limits
		// the result to users in that group.
		if (codigoGrupoPesquisa != 0) {
			sql += " AND g.codigoGrupo = '" + codigoGrupoPesquisa + "'";
		}

		sql += " ORDER BY usuario.nome";

		Query query = hibernateDAO.getSession().createQuery(sql);
		if (!nomePesquisa.isEmpty()) {
			// Name, email and login filters are prefix matches; for example, login "adm" finds
			// "admin" and "adm2".
			query.setParameter("nome", nomePesquisa + "%");
		}
		if (!emailPesquisa.isEmpty()) {
			query.setParameter("email", emailPesquisa + "%");
		}
		if (!loginPesquisa.isEmpty()) {
			query.setParameter("login", loginPesquisa + "%");
		}

		return query.list();
	}

	@Override
	public Usuario getUsuario(int codigoUsuario) {
		return hibernateDAO.get(codigoUsuario);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Usuario> getListarTodos() {
		return hibernateDAO.listAll();
	}

	@Override
	public boolean inserir(Usuario usuario) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.add(usuario);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public boolean isExclusaoLiberada(Usuario usuario) {
		return false;
	}

	@Override
	public boolean excluir(Usuario usuario) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.remove(usuario);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

		return ok;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isExiste(Usuario usuario) {

		// Duplicates are judged by nome, not by login. The user's own code is excluded, so an
		// update does not match itself.
		String sql = "FROM Usuario WHERE nome	= :nome AND " + "		codigoUsuario != '" + usuario.getCodigoUsuario()
				+ "'";
		List<Usuario> lista = hibernateDAO.getSession().createQuery(sql).setParameter("nome", usuario.getNome()).list();

		if (lista.size() < 1) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public Usuario getUsuario(String login) {

		// For a non-empty login, uniqueResult gives the one matching user, or null when none
		// matches, and throws if several rows share that login.
		String sql = "FROM Usuario " + "	WHERE codigoUsuario <> 0";

		if (!login.isEmpty()) {
			sql += " AND login = :login";
		}

		sql += " ORDER BY nome";

		Query query = hibernateDAO.getSession().createQuery(sql);
		if (!login.isEmpty()) {
			query.setParameter("login", login);
		}

		return (Usuario) query.uniqueResult();
	}
	
	@Override
	public void inicialize(Usuario usuario) {

		// The user is re-read through a separate DAO instance, and the caller's object then
		// receives that copy's grupos collection.
		Usuario u = DAOFactory.getUsuarioDAO().getUsuario(usuario.getCodigoUsuario());
		// percorre grupos e areas para forcar o carregamento das colecoes
		for(Grupo grupo : u.getGrupos()){
			for(Area area: grupo.getAreas()){
				
			}
		}
		usuario.setGrupos(u.getGrupos());
	}
}
